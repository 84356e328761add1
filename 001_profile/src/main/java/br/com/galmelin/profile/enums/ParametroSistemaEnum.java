/*
 * Declares a single system parameter key as an enum constant.
 */
package br.com.galmelin.profile.enums;

public enum ParametroSistemaEnum {

    TARGET_END_POINT_PROVEDOR_EMPRESA
}
