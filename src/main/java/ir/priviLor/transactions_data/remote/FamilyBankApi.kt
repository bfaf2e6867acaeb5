/*
 * Retrofit service for the transaction endpoints. Every call is a suspend POST whose request
 * object becomes the body through the Retrofit converter. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Because return types
 * are plain models, Retrofit hands back the deserialized body and throws HttpException on a
 * non-2xx status.
 */
package ir.privilor.transactions_data.remote

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.model.response.AddTransactionResponse
import ir.privilor.transactions_domain.model.response.delete_transaction.DeleteTransactionResponse
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_domain.model.response.get_transaction_details.GetTransactionDetailsResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyBankApi {

    /**
     * Fetches one page of transactions; paging parameters travel inside the request body.
     */
    @POST("Vamino/api/v4/transaction/getPage.php")
    suspend fun getAllTransactions(@Body getAllTransactionsRequest: GetAllTransactionsRequest): GetAllTransactionsResponse


    @POST("Vamino/api/v4/transaction/add.php")
    suspend fun addTransaction(@Body addTransactionRequest: AddTransactionRequest): AddTransactionResponse

    /**
     * Reuses AddTransactionResponse, so the add and update screens can parse results the same way.
     */
    @POST("Vamino/api/v4/transaction/update.php")
    suspend fun updateTransaction(@Body addTransactionRequest: UpdateTransactionRequest): AddTransactionResponse

    /**
     * Deletion goes through POST with a body rather than HTTP DELETE.
     */
    @POST("Vamino/api/v4/transaction/delete.php")
    suspend fun deleteTransaction(@Body body: DeleteTransactionRequest): DeleteTransactionResponse

    /**
     * Looks up a single transaction using identifiers carried in the request body.
     */
    @POST("Vamino/api/v4/transaction/getTransactionDetails.php")
    suspend fun getTransactionDetails(@Body body: GetTransactionDetailsRequest): GetTransactionDetailsResponse

}
