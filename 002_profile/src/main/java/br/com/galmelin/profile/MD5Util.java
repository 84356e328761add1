package br.com.galmelin.profile;

import java.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	
	/**
	 * Método que criptografa em MD5
	 * @param value
	 * @return String com o valor criptografado
	 */
	public static String cript(String value) {
		MessageDigest md;
		try{
			md = MessageDigest.getInstance("MD5");

			byte[] valorDigerido = md.digest(value.getBytes());

			return Base64.getEncoder().encodeToString(valorDigerido);
		}catch(NoSuchAlgorithmException e){
			return null;
		}
	}
}
