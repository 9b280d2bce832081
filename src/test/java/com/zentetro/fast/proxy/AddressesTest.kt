package com.zentetro.fast.proxy

import android.net.ConnectivityManager
import android.net.Network
import android.system.Os
import android.system.OsConstants
import app.dns.IpPrefix
import app.dns.ResolveAllSuspend
import com.google.common.net.InetAddresses
import java.net.InetAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork

/** Address prefixes and resolution on a network. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressesTest.NumericOs::class, AddressesTest.ResolvingNetwork::class])
class AddressesTest {
    /** Bad prefixes are refused; prefixes sort IPv4 first, by unsigned bytes, then size, and print without a full-length suffix. */
    @Test
    fun prefixes() {
        for (bad in listOf("1.2.3.4/x", "1.2.3.4/33", "1.2.3.4/-1", "a/8/9", "::1/129", "host")) assertNull(bad, IpPrefix.parse(bad))
        val sorted = listOf("::1", "200.0.0.0/8", "10.0.0.0/16", "fe80::/10", "10.0.0.0/8", "127.0.0.1/32")
            .map { IpPrefix.parse(it)!! }.sorted()
        assertEquals(listOf("10.0.0.0/8", "10.0.0.0/16", "127.0.0.1", "200.0.0.0/8", "0:0:0:0:0:0:0:1", "fe80:0:0:0:0:0:0:0/10"), sorted.map { it.toString() })
        assertEquals(listOf(8, 16, 32, 8, 128, 10), sorted.map { it.prefixSize })
    }

    /** A host is resolved on the active network through the coroutine's invoke. */
    @Test
    fun resolve() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        val result = ResolveAllSuspend(network, "localhost", null).invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})
        assertArrayEquals(InetAddress.getAllByName("localhost"), result as Array<*>)
    }

    /** The host's part Robolectric lacks: the numeric inet_pton. */
    @Implements(Os::class)
    class NumericOs {
        companion object {
            @JvmStatic
            @Implementation
            fun inet_pton(family: Int, address: String): InetAddress? =
                if (!InetAddresses.isInetAddress(address)) null
                else InetAddresses.forString(address).takeIf { it.address.size == if (family == OsConstants.AF_INET) 4 else 16 }
        }
    }

    /** The host's part Robolectric lacks: a network's own lookup. */
    @Implements(Network::class)
    class ResolvingNetwork : ShadowNetwork() {
        @Implementation
        fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
    }
}
