/*
 * Wraps a String in a value class so it is typed apart from plain strings.
 */
package com.gu.identity.auth

final case class JsonString(value: String) extends AnyVal
