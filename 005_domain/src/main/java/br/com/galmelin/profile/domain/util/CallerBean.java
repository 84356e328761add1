package br.com.galmelin.profile.domain.util;

import java.util.concurrent.Callable;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * Runs the given work inside one container transaction, so the manager calls it makes share it.
 */
@Stateless(name = "profileTransactionBean")
@Local(Caller.class)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class CallerBean implements Caller {

	@Override
	public <V> V call(final Callable<V> callable) throws Exception {
		return callable.call();
	}

}
