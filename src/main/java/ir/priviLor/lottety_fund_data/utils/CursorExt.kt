package ir.privilor.lottety_fund_data.utils

import android.database.Cursor

/** The row's text in [column], or "" where the column is missing or empty. */
fun Cursor.getColumnString(column: String): String =
    getColumnIndex(column).takeIf { it >= 0 }?.let(::getString).orEmpty()
