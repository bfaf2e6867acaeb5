/*
 * A sealed set of section kinds that a when can match exhaustively. Each variant carries the data
 * its section shows.
 */
package ir.privilor.ai_presentation.models

import ir.privilor.ai_domain.model.response.get.AiRequest

sealed class AiSections {

    data object AiSection : AiSections() {
        override fun toString(): String {
            return "AiSection"
        }
    }

    data class AiContentSection(
        val providerName: String,
        val usageId: List<*>,
        val imageUrl: String,
        val title: String,
        val description: String,
        val type: String
    ) : AiSections()

    data class AiContentsSection(
        val aiRequest: AiRequest
    ) : AiSections()

}
