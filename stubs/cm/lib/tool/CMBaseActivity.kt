// Stand-in for the outside CM library's base activity.
package cm.lib.tool

import androidx.appcompat.app.AppCompatActivity

open class CMBaseActivity : AppCompatActivity()
