/*
 * Gives relationship entities a composite primary key of two Long ids, held in the embeddable Id
 * and exposed through getId and setId. Each subclass maps entityId1 and entityId2 onto its own
 * columns with attribute overrides and builds the Id from the two related entities' ids. Id
 * compares by value, so two keys with the same pair are equal and hash alike whether or not they
 * were loaded from the database.
 */
package br.com.galmelin.profile.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.MappedSuperclass;

/**
 * Superclasse das entidades de relacionamento com chave composta por dois ids.
 *
 */
@MappedSuperclass
public abstract class AbstractGenericRelationshipEntity extends AbstractEntityBasic<AbstractGenericRelationshipEntity.Id> {

	private static final long serialVersionUID = -397618087329944087L;

	@Embeddable
	public static class Id implements Serializable {

		private static final long serialVersionUID = -799673842715758607L;

		@Column(name = "ENTITY1_ID", nullable = false, updatable = false)
		private Long entityId1;

		@Column(name = "ENTITY2_ID", nullable = false, updatable = false)
		private Long entityId2;

		/**
		 * No-argument constructor that the persistence provider uses to instantiate the embeddable
		 * when it reads a key from a row.
		 */
		public Id() {

		}

		public Id(final Long entityId1, final Long entityId2) {
			this.entityId1 = entityId1;
			this.entityId2 = entityId2;
		}

		public Long getEntityId1() {
			return entityId1;
		}

		public Long getEntityId2() {
			return entityId2;
		}

		public void setEntityId1(final Long entityId1) {
			this.entityId1 = entityId1;
		}

		public void setEntityId2(final Long entityId2) {
			this.entityId2 = entityId2;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// For entityId1 = 1 and entityId2 = 2 this gives 31 * 1 + 1 = 32, then 31 * 32 + 2 =
			// 994; a null id counts as 0.
			result = prime * result + (entityId1 == null ? 0 : entityId1.hashCode());
			result = prime * result + (entityId2 == null ? 0 : entityId2.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			// Needs an exact class match, so an instance of a subclass of Id never equals a plain
			// Id.
			if (getClass() != obj.getClass()) {
				return false;
			}
			Id other = (Id) obj;
			if (entityId1 == null) {
				if (other.entityId1 != null) {
					return false;
				}
			} else if (!entityId1.equals(other.entityId1)) {
				return false;
			}
			if (entityId2 == null) {
				if (other.entityId2 != null) {
					return false;
				}
			} else if (!entityId2.equals(other.entityId2)) {
				return false;
			}
			return true;
		}

	}

	@EmbeddedId
	protected Id id;

	@Override
	public Id getId() {
		return id;
	}

	@Override
	public void setId(final Id id) {
		this.id = id;
	}

}
