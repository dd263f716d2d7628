package com.yy.mobile.config

import android.net.Uri
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "JsSafeDomainConf", bssCode = "mobyy-base")
class JsSafeDomainConfig {

    /**
     * Domains whose pages may call the JavaScript bridge; empty, so no page may, until the config
     * center supplies the list.
     */
    @BssValue(property = "JsSafeDomain", key = "domains")
    var domains: List<String> = ArrayList()

    /**
     * True when the url's host is one of [domains] or a sub-domain of one.
     */
    fun isInDomain(url: String?): Boolean {
        // A null or empty url never matches.
        if (url.isNullOrEmpty()) return false
        // A url with no host, such as a bare path, never matches. The host is lowercased so case
        // does not matter.
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return domains.any {
            // Entries are trimmed and lose leading dots, so " .Example.com" matches example.com
            // and its sub-domains. A blank entry matches nothing.
            val domain = it.trim().trimStart('.').lowercase()
            // Requiring the dot stops "badexample.com" from matching "example.com".
            domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))
        }
    }

    override fun toString(): String = "JsSafeDomainConfig(domains=$domains)"
}
