/*
 * Declares an empty class with no properties or behavior.
 */
package cm.largeboard.bean

class VideoCollectBean
