package app.dns

import android.os.Build
import android.system.Os
import android.system.OsConstants
import app.util.ReflectionHelper
import java.net.InetAddress
import java.util.Objects

class IpPrefix(val address : InetAddress,
               val prefixSize : Int) :
    Comparable<IpPrefix> {

    init {
        // The check uses only address, so it is valid here; a prefix of 33 on an IPv4 address
        // throws IllegalArgumentException.
        require(prefixSize in 0..bitLength) {
            "prefixSize $prefixSize not in 0..$bitLength" }
    }

    override fun compareTo(other : IpPrefix) : Int {
        // address length first, then the bytes unsigned, then the prefix size
        var compare = address.address.size.compareTo(
            other.address.address.size)
        if (compare == 0) {
            val bytes = address.address
            val otherBytes = other.address.address
            for (i in bytes.indices) {
                // Masking with 255 compares the bytes unsigned; otherwise 192 would read as -64
                // and sort below 10.
                compare = (bytes[i].toInt() and 255).compareTo(
                    otherBytes[i].toInt() and 255)
                if (compare != 0)
                    return compare
            }
            compare = prefixSize.compareTo(other.prefixSize)
        }
        return compare
    }

    val bitLength : Int
        get() {
            // Bytes times eight: 4 bytes give 32, and 16 bytes give 128.
            return address.address.size shl 3
        }

    /**
     * For null or a non-IpPrefix, both as? casts yield null, and since address is non-null the
     * result is false.
     */
    override fun equals(other : Any?) =
        address == (other as? IpPrefix)?.address &&
                prefixSize == (other as? IpPrefix)?.prefixSize

    override fun hashCode() =
        Objects.hash(address, prefixSize)

    override fun toString() : String {
        return if (prefixSize == bitLength)
            address.hostAddress
        else
            address.hostAddress + "/" + prefixSize
    }

    companion object {
        fun parse(value : String,
                  prefixSize : Int = -1)
                : IpPrefix? {
            val parts = value.split('/', limit = 2)
            val host = parts[0]
            // numeric parsing only, no name lookup
            var address : InetAddress? = Os.inet_pton(OsConstants.AF_INET, host)
            if (address == null) {
                address = Os.inet_pton(OsConstants.AF_INET6, host)
                // below API 29 an IPv6 address is parsed again through reflection
                if (address != null && Build.VERSION.SDK_INT < 29)
                    address = ReflectionHelper.numericAddressParser.value
                        .invoke(null, host) as InetAddress
            }
            // Text that is neither an IPv4 nor an IPv6 literal returns null instead of throwing.
            if (address == null)
                return null
            check(
                prefixSize < 0 ||
                        address.address.size ==
                        prefixSize)

            // Without a slash the prefix spans the full address; with one, a non-numeric suffix
            // becomes -1, and any value outside 0..bitLength, such as 33 on IPv4, yields null.
            return when (parts.size) {
                2 -> {
                    val subprefixLength =
                        try {
                            parts[1].toInt()
                        } catch (e : NumberFormatException) { -1 }
                    if (subprefixLength >= 0 &&
                        subprefixLength <=
                        address.address.size shl 3)
                        IpPrefix(
                            address, subprefixLength)
                    else
                        null
                }
                else ->
                    IpPrefix(address,
                        address.address.size shl 3)
            }
        }
    }
}
