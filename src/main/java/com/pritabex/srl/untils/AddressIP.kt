package com.pritabex.srl.untils

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

object AddressIP {
    /**
     * The first address of the device's network interfaces that is not a loopback one, IPv4 or
     * IPv6 as asked; the empty string when there is none.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (address in Collections.list(networkInterface.inetAddresses)) {
                    if (!address.isLoopbackAddress && (address is Inet4Address) == useIPv4) {
                        return address.hostAddress?.substringBefore('%') ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
