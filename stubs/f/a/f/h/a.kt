// Hidden-name library class kept under the name this project uses: ActivityResultContract.
package f.a.f.h

typealias a<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
