/*
 * Builds a plain scrolling text page, with no layout file, from the DayAnswerListBean read out of
 * the intent.
 */
package com.alvaza.answer.ui

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import cm.lib.tool.CMBaseActivity
import com.alvaza.answer.bean.DayAnswerListBean

/**
 * Shows the day's questions handed in as the "data" extra.
 */
class QuestionDayActivity : CMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast and the orEmpty calls turn a missing extra or list into an empty page.
        // Each question becomes "1. question" on one line with its options joined by two spaces on
        // the next, and a blank line separates questions.
        val data = intent.getSerializableExtra("data") as DayAnswerListBean?
        val text = data?.list.orEmpty().mapIndexed { index, question ->
            "${index + 1}. ${question.question}\n" + question.options.orEmpty().joinToString("  ")
        }.joinToString("\n\n")
        setContentView(ScrollView(this).apply {
            addView(TextView(context).apply {
                // setPadding takes raw pixels, while the textSize setter is in sp.
                setPadding(32, 32, 32, 32)
                textSize = 18f
                this.text = text
            })
        })
    }
}
