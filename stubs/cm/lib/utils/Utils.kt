// Stand-in for the outside CM library's utilities (cm.lib.utils), written from this project's
// callers. UtilsMMkv keeps its values in SharedPreferences, since MMKV's native library does not
// load on the JVM; UtilsLog is an analytics stand-in that writes its events to android.util.Log.
package cm.lib.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import cm.lib.CMLibFactory
import org.json.JSONObject

object UtilsJson {
    @JvmStatic
    fun JsonSerialization(json: JSONObject, key: String, value: Any?) {
        json.put(key, value)
    }

    @JvmStatic
    fun JsonUnserialization(json: JSONObject, key: String, default: Boolean): Boolean =
        json.optBoolean(key, default)

    /** Fills [out] from the array under [key]; a missing key leaves it as it is. */
    @JvmStatic
    fun <T> JsonUnserialization(json: JSONObject, key: String, out: MutableList<T>, type: Class<T>, a: Any?, b: Any?) {
        val array = json.optJSONArray(key) ?: return
        for (i in 0 until array.length()) {
            val value = array.get(i)
            @Suppress("UNCHECKED_CAST")
            out.add(if (type == String::class.java) value.toString() as T else type.cast(value)!!)
        }
    }
}

object UtilsLog {
    private val queue = mutableListOf<String>()

    @JvmStatic
    fun log(category: String, action: String, json: JSONObject?) {
        synchronized(queue) { queue.add("$category $action $json") }
    }

    @JvmStatic
    fun aliveLog(name: String, json: JSONObject?) {
        synchronized(queue) { queue.add("$name $json") }
    }

    @JvmStatic
    fun send() {
        val events = synchronized(queue) { queue.toList().also { queue.clear() } }
        events.forEach { Log.i("UtilsLog", it) }
    }
}

object UtilsSize {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

object UtilsMMkv {
    private val prefs: SharedPreferences
        get() = CMLibFactory.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}

object UtilsEnv {
    @JvmStatic
    fun getPhoneID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

object UtilsApp {
    @JvmStatic
    fun getMyAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
