/**
 * Binds this package's JAXB types to the profile XML namespace.
 */
@XmlSchema(namespace = "http://www.galmelin.com.br/profile")
package br.com.galmelin.profile.client;

import javax.xml.bind.annotation.XmlSchema;
