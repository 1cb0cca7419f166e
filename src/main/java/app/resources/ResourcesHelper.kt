/*
 * Hands back the Resources object that a given Android Context holds.
 */
package app.resources

import android.content.Context
import android.content.res.Resources

object ResourcesHelper {
    fun resourcesFrom(context: Context) : Resources {
        return context.resources
    }
}
