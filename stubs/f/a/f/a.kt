// Hidden-name library class kept under the name this project uses: ActivityResultCallback.
package f.a.f

typealias a<O> = androidx.activity.result.ActivityResultCallback<O>
