/*
 * Three tab constants in lowercase, so name() returns photo, joke or weather.
 */
package cm.largeboard.middle

enum class TabType {
    photo, joke, weather
}
