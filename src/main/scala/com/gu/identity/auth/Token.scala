/*
 * Distinct wrapper types stop the three token strings being mixed up.
 */
package com.gu.identity.auth

final case class AccessToken(value: String) extends AnyVal
final case class IdToken(value: String) extends AnyVal
final case class IdTokenNonce(value: String) extends AnyVal
