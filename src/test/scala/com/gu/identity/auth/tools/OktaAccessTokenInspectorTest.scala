/*
 * Runs the inspector on a token signed by the stub server and captures its console output: stage
 * "Code" must print the subject, and "CODE" must fail.
 */
package com.gu.identity.auth.tools

class OktaAccessTokenInspectorTest {
  def testPrintsClaimsForCodeOnly(): Unit = {
    val token = stubs.AuthServer.token("reader")
    val out = new java.io.ByteArrayOutputStream
    Console.withOut(out)(OktaAccessTokenInspector.main(Array("Code", token)))
    assert(out.toString.contains("sub -> reader"), out)
    assert(scala.util.Try(OktaAccessTokenInspector.main(Array("CODE", token))).isFailure)
  }
}
