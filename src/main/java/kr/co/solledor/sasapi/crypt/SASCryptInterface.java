/*
 * AbstractCrypto implements this by calling its subclass's enc.
 */
package kr.co.solledor.sasapi.crypt;

/** Encrypts a run's result text before the manager hands it to the caller. */
public interface SASCryptInterface {
	String encrypt(String plain);
}
