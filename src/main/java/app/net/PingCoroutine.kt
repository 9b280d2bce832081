/*
 * Runs one system ping against the VPN host, waits for it to exit and returns the minimum
 * round-trip time in milliseconds, or 9999 when ping exits with a nonzero status.
 */
package app.net

import com.github.shadowsocks.turbo.db.ConnectVpn
import java.io.InputStreamReader

class PingCoroutine(private val vpn: ConnectVpn) {
    fun invoke():Float {
        var time = 9999f
        var process = Runtime.getRuntime().exec("ping -c 1 -w 3 ${vpn.host}")
        process.waitFor()
        if(process.exitValue()==0){
            var lines = InputStreamReader(process.inputStream).readLines();
            // first value of ping's "rtt min/avg/max/mdev = ..." summary line
            var summary = lines.first { it.contains("rtt min/avg/max/mdev") }
            // For "rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms" the split on "=" then "/" yields
            // 1.2, the minimum.
            time = summary.split("=")[1].trim().split("/")[0].toFloat();
        }
        process.destroy()
        return time
    }
}
