/*
 * A dialog whose whole content is a default ProgressBar spinner built in code.
 */
package com.alvaza.answer.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
