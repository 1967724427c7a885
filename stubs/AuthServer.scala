/** Stand-in for the Okta server at auth.example: signs tokens, serves its key on port 443 from first use. */
package stubs

import com.sun.net.httpserver.{HttpsConfigurator, HttpsServer}
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Jwks
import java.util.Date

object AuthServer {
  val jwk = Jwks.builder.rsaKeyPair(Jwts.SIG.RS256.keyPair.build).publicKeyUse("sig").idFromThumbprint.build
  val server = HttpsServer.create(new java.net.InetSocketAddress(443), 0)
  server.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault))
  // Only the keys path is served; unlike Okta, there is no token or discovery endpoint, so tokens
  // come from the token method.
  server.createContext("/oauth2/AUTH_SERVER_ID/v1/keys", exchange => {
    val body = s"""{"keys":[${Jwks.json(jwk.toPublicJwk)}]}""".getBytes
    exchange.sendResponseHeaders(200, body.length)
    exchange.getResponseBody.write(body)
    exchange.close()
  })
  server.start()

  def token(subject: String): String =
    Jwts.builder.header.keyId(jwk.getId).and.issuer("https://auth.example/oauth2/AUTH_SERVER_ID")
      .audience.add("https://auth.example/").and.subject(subject)
      .issuedAt(new Date).expiration(new Date(System.currentTimeMillis + 3600000)).signWith(jwk.toKey).compact

  def main(args: Array[String]): Unit = println(token(args(0)))
}
