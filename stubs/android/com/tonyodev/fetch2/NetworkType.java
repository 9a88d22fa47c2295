// Stands in for Fetch2's com.tonyodev.fetch2.NetworkType (Fetch2 is not served by any registry).
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL, WIFI_ONLY
}
