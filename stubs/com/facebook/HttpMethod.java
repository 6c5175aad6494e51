// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here.
package com.facebook;

public enum HttpMethod {
    GET, POST
}
