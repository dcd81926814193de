/*
 * Finds every generated ViewBinding class in the listed packages by scanning class-file
 * directories on the test class path. Each one is inflated through its static `inflate` overload,
 * and every failure is collected as a message instead of stopping at the first. One assertion then
 * reports all failing layouts together, while a minimum count keeps an empty scan from passing.
 */
package com.brarovia.genie_again.parts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view binding of the app inflates its layout in an activity themed as the app's (AppTheme), so a layout that
 * lacks an id its binding needs, has a view of another class, or an attribute the theme cannot resolve fails here.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    private val packages = listOf("admin.com.genie_dating_app.databinding", "com.evtatix.facebookimagepicker.databinding")

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val loader = javaClass.classLoader!!
        // Only `file:` URLs are kept, so classes that come from a jar are not scanned.
        val dirs = loader.getResources(pkg.replace('.', '/')).toList().filter { it.protocol == "file" }.map { File(it.toURI()) }
        // Names containing '$' are nested or synthetic classes and are skipped. Loading with
        // `initialize = false` keeps static initializers from running. `distinct` drops a class
        // found in more than one directory.
        return dirs.flatMap { it.listFiles().orEmpty().toList() }
            .map { it.name }.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}", false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && Modifier.isPublic(it.modifiers) }
            .filter { c -> c.declaredMethods.any { it.name == "inflate" && Modifier.isStatic(it.modifiers) } }
            .distinct()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val classes = packages.flatMap { bindingClasses(it) }
        // A near-empty scan would leave no binding to fail, so at least 301 classes are required.
        assertTrue("binding classes found: ${classes.size}", classes.size > 300)
        val failures = classes.mapNotNull { c ->
            try {
                // The parameter types must match exactly, which picks one overload out of the
                // static `inflate` methods.
                fun static(vararg types: Class<*>) = c.declaredMethods.firstOrNull {
                    it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(types)
                }
                val lf = LayoutInflater::class.java
                val vg = ViewGroup::class.java
                // As the app calls them: detached where the binding can be, else into a parent (<merge> layouts).
                val binding = static(lf, vg, Boolean::class.javaPrimitiveType!!)?.invoke(null, inflater, parent, false)
                    ?: static(lf, vg)?.invoke(null, inflater, FrameLayout(activity))
                    ?: static(lf)!!.invoke(null, inflater)
                // The cast cannot fail because the filter kept only ViewBinding classes.
                if ((binding as ViewBinding).root == null) "${c.simpleName}: no root view" else null
            } catch (e: InvocationTargetException) {
                // The exception thrown inside `inflate` is wrapped by reflection, so its cause
                // chain is listed to show the deepest reason; exceptions of other types are not
                // caught and fail the test at once.
                val chain = generateSequence(e.targetException) { it.cause }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
                "${c.simpleName}: $chain"
            }
        }
        assertEquals("bindings that fail to inflate:\n" + failures.joinToString("\n"), 0, failures.size)
    }
}
