// Hidden-name library class kept under the name this project uses, handed on to Glide:
// c.E(view).s(url).t().D0(placeholder).E(error).p1(imageView) is
// with / load / circleCrop / placeholder / error / into.
package k.f.a

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

class c private constructor(private val manager: RequestManager) {
    fun s(url: String?): Request = Request(manager.load(url))

    class Request(private val builder: RequestBuilder<Drawable>) {
        fun t(): Request = Request(builder.circleCrop())

        fun D0(placeholder: Int): Request = Request(builder.placeholder(placeholder))

        fun E(error: Int): Request = Request(builder.error(error))

        fun p1(view: ImageView) {
            builder.into(view)
        }
    }

    companion object {
        @JvmStatic
        fun E(view: View): c = c(Glide.with(view))
    }
}
