/*
 * Calls the logout endpoint and publishes the outcome through logoutResult LiveData.
 */
package cm.largeboard.core.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.ApiConfig
import com.net.http.ext.Livi
import org.json.JSONObject

class LogoutViewModel : ViewModel() {
    val logoutResult = MutableLiveData<Boolean>()

    fun logout() {
        Livi.get(ApiConfig.buildFullUrl("/api/v1/reading_news_elder/video_editor/logout"), mapOf<String, String>()) {


            // postValue is safe from any thread. It posts true only when the response JSON has
            // code 1, and any decoding or parsing failure posts false.
            logoutResult.postValue(try {
                it.buffer.toString(Charsets.UTF_8).let {
                    JSONObject(it).optInt("code") == 1
                }
            } catch (e: Exception) {
                false
            })

        }


    }
}
