// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here. Where an access token came from.
package com.facebook;

public enum AccessTokenSource {
}
