package com.norvirex.norvirex.api.request

/**
 * Body type of NorviRexClient.generateNrr. No screen of this program builds one,
 * so it has no fields.
 */
class GenerateNrrRequest
