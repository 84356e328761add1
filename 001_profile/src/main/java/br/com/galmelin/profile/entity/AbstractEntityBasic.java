package br.com.galmelin.profile.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

/**
 * Base of every entity: the key of type ID, read and written by the generic managers.
 */
@MappedSuperclass
public abstract class AbstractEntityBasic<ID extends Serializable> implements Serializable {

	private static final long serialVersionUID = 4398215823745918071L;

	public abstract ID getId();

	public abstract void setId(ID id);

}
