/*
 * Command-line tool that verifies an access token against the issuer and audience for the stage
 * given in the first argument. It then prints each claim of the token and its issue and expiry
 * times.
 */
package com.gu.identity.auth.tools

import com.okta.jwt.JwtVerifiers
import scala.collection.JavaConverters._

/**
  * Arguments: <stage> <access token>, e.g.
  * OktaAccessTokenInspector Code ACCESS_TOKEN
  */
object OktaAccessTokenInspector extends App {

  val stage = args(0)
  val accessToken = args(1)

  /**
   * Any stage other than "Code" throws before a verifier is built.
   */
  val (issuer, audience) = stage match {
    case "Code" =>
      (
        "https://auth.example/oauth2/AUTH_SERVER_ID",
        "https://auth.example/"
      )
    // Only CODE supported currently
    case _ =>
      throw new IllegalArgumentException(s"Stage: $stage")
  }

  val verifier = JwtVerifiers.accessTokenVerifierBuilder
    .setIssuer(issuer)
    .setAudience(audience)
    .build()

  /**
   * If the token fails verification, decode throws and nothing is printed.
   */
  val jwt = verifier.decode(accessToken)

  println()
  // The Java claims map is converted to Scala so that each claim prints as one "name -> value"
  // line.
  jwt.getClaims.asScala.foreach {
    case (name, value) =>
      println(s"$name -> $value")
  }
  println()
  println(s"Issued at ${jwt.getIssuedAt}")
  println(s"Expires at ${jwt.getExpiresAt}")
  
}
