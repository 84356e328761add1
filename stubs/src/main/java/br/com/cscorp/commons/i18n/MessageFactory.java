/*
 * Stand-in for the MessageFactory of the outside library br.com.cscorp.commons, which no registry
 * serves: it hands out the JDK's ResourceBundle of the given base name, one per name.
 */
package br.com.cscorp.commons.i18n;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageFactory {

	private static final Map<String, ResourceBundle> BUNDLES = new ConcurrentHashMap<String, ResourceBundle>();

	private MessageFactory() {
	}

	/**
	 * Returns the bundle registered under name, loading baseName the first time. Throws
	 * MissingResourceException when no bundle of that base name exists.
	 */
	public static ResourceBundle getInstance(final String name, final String baseName) {
		return BUNDLES.computeIfAbsent(name, n -> ResourceBundle.getBundle(baseName, Locale.getDefault(),
				Thread.currentThread().getContextClassLoader()));
	}

}
