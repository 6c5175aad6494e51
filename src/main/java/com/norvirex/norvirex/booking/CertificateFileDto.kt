package com.norvirex.norvirex.booking

import com.norvirex.norvirex.model.OfficialCertificateModel

/**
 * An official's certificate as the profile hands it to the achievements tab, which lists it with
 * the certificate model.
 */
typealias CertificateFileDto = OfficialCertificateModel
