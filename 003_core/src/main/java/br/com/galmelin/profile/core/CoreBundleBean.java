/*
 * Container-wide singleton that loads the core message bundle once after construction and resolves
 * keys to text, optionally filling MessageFormat placeholders. A missing key is logged and
 * answered with null instead of an exception.
 */
package br.com.galmelin.profile.core;

import br.com.cscorp.commons.i18n.MessageFactory;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class CoreBundleBean
{
    private ResourceBundle bundle;

    @PostConstruct
    public void init()
    {
        LOGGER.info( "inicializando o bundle do core" );
        bundle = MessageFactory.getInstance( "coreProfile", "br/com/galmelin/profile/core/bundle" );
    }

    public String getMensagem(
        final String chave )
    {
        try
        {

            return bundle.getString( chave );

        }
        catch ( final MissingResourceException e )
        {
            // The not-found message is itself formatted, with the missing key as its only
            // argument.
            LOGGER.error( getMensagemComParametro( ERRO_MENSAGEM_NAO_ENCONTRADA, chave ), e );
        }
        return null;
    }

    public String getMensagemComParametro(
        final String chave,
        final Object... parametros )
    {
        try
        {

            // MessageFormat fills {0}, {1} and so on in argument order, so a pattern "Listando
            // {0}" with argument "empresa" gives "Listando empresa"; single quotes in bundle text
            // act as escape characters.
            return MessageFormat.format( bundle.getString( chave ), parametros );

        }
        catch ( final MissingResourceException e )
        {
            LOGGER.error( getMensagemComParametro( ERRO_MENSAGEM_NAO_ENCONTRADA, chave ), e );
        }
        return null;
    }

    private static final Logger LOGGER = Logger.getLogger( CoreBundleBean.class );
    private static final String ERRO_MENSAGEM_NAO_ENCONTRADA = "msgErroChaveNaoEncontrada";
}
