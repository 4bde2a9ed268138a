// Hidden-name library class kept under the name this project uses: AppCompatActivity.
package f.c.a

typealias c = androidx.appcompat.app.AppCompatActivity
