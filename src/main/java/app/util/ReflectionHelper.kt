package app.util

import java.lang.reflect.Method
import java.net.InetAddress

/**
 * Hidden platform methods, looked up once when first used.
 */
object ReflectionHelper {
    val numericAddressParser: Lazy<Method> = lazy {
        InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java).apply { isAccessible = true }
    }
}
