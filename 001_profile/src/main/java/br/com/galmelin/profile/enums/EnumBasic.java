/*
 * Marker interface with no members, implemented by StatusEnum and UFEnum.
 */
package br.com.galmelin.profile.enums;

public interface EnumBasic {

}
