/*
 * An empty class that implements TaskManager, adding no members.
 */
package cm.largeboard.core.task

import app.core2.task.TaskManager

class TaskMgrImpl : TaskManager
