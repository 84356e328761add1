/*
 * Two statuses, each with a display name and a code string, found by either one through static
 * maps. The static block indexes every constant once, at class load. Lookups return null for
 * unknown input. The name lookup and getNomeTipo carry the converter annotations, so the name, not
 * the code, is the converted form.
 */
package br.com.galmelin.profile.enums;

import br.com.galmelin.profile.annotation.GenericConverterLookup;
import br.com.galmelin.profile.annotation.GenericConverterValue;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StatusEnum implements EnumBasic {

    ATIVO("Ativo", "1"), INATIVO("Inativo", "2");

    /**
     * Filled in the static block rather than the constructor, because the constants are built
     * before these fields exist and would see null maps.
     */
    private static final Map<String, StatusEnum> ENUM_TABLE_CODIGO = new HashMap<String, StatusEnum>();
    private static final Map<String, StatusEnum> ENUM_TABLE_NOME = new HashMap<String, StatusEnum>();
    static {
        for (final StatusEnum baseEnum : EnumSet.allOf(StatusEnum.class)) {
            ENUM_TABLE_CODIGO.put(baseEnum.codigoTipo, baseEnum);
            ENUM_TABLE_NOME.put(baseEnum.nomeTipo, baseEnum);
        }
    }
    private String nomeTipo;
    private String codigoTipo;

    StatusEnum(final String nome, final String codigo) {
        this.nomeTipo = nome;
        this.codigoTipo = codigo;
    }

    /**
     * For example "2" gives INATIVO, while "3" or null gives null.
     */
    public static StatusEnum lookupPorCodigo(final String codigo) {
        return ENUM_TABLE_CODIGO.get(codigo);
    }

    @GenericConverterLookup
    public static StatusEnum lookupPorNome(final String nome) {
        return ENUM_TABLE_NOME.get(nome);
    }

    public String getCodigoTipo() {
        return this.codigoTipo;
    }

    @GenericConverterValue
    public String getNomeTipo() {

        return this.nomeTipo;
    }
}
