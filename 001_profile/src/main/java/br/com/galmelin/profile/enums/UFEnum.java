/*
 * Twenty-seven constants, each pairing a two-letter sigla with a two-digit code string, with
 * static lookups by either value. The static block indexes every constant into two maps at class
 * load. Lookups match exact strings and return null when nothing matches. The sigla lookup and
 * getSigla carry the converter annotations, so a constant converts to its sigla and back.
 */
package br.com.galmelin.profile.enums;

import br.com.galmelin.profile.annotation.GenericConverterLookup;
import br.com.galmelin.profile.annotation.GenericConverterValue;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum UFEnum implements EnumBasic {

    AC("AC", "12"), AL("AL", "27"), AM("AM", "13"), AP("AP", "16"), BA("BA", "29"), CE("CE", "23"), DF("DF", "53"), ES("ES", "32"), GO("GO", "52"), MA("MA", "21"), MG("MG", "31"), MS("MS", "50"), MT(
	    "MT", "51"), PA("PA", "15"), PB("PB", "25"), PE("PE", "26"), PI("PI", "22"), PR("PR", "41"), RJ("RJ", "33"), RN("RN", "24"), RO("RO", "11"), RR("RR", "14"), RS("RS", "43"), SC("SC", "42"), SE(
	    "SE", "28"), SP("SP", "35"), TO("TO", "17");

    /**
     * Filled in the static block, since the constructor runs before these maps are initialized.
     */
    private static final Map<String, UFEnum> ENUM_CODIGO = new HashMap<String, UFEnum>();	
    private static final Map<String, UFEnum> ENUM_SIGLA = new HashMap<String, UFEnum>();
    
    static {
        // All siglas and codes are distinct, so no put overwrites an earlier constant; a repeated
        // value would make one constant unreachable.
        for (final UFEnum baseEnum : EnumSet.allOf(UFEnum.class)) {
            ENUM_CODIGO.put(baseEnum.codigoIbge, baseEnum);
            ENUM_SIGLA.put(baseEnum.sigla,baseEnum);
        }
    }

    private String sigla;

    private String codigoIbge;

    UFEnum(final String sigla, final String codigo) {
        this.sigla = sigla;
        this.codigoIbge = codigo;
    }

    /**
     * For example "35" gives SP, while "035" or null gives null.
     */
    public static UFEnum lookupPorCodigo(final String codigoIbge) {
        return ENUM_CODIGO.get(codigoIbge);
    }

    @GenericConverterLookup
    public static UFEnum lookupPorSigla(final String sigla) {
        return ENUM_SIGLA.get(sigla);
    }


    public String getCodigoIbge() {
        return this.codigoIbge;
    }

    @GenericConverterValue
    public String getSigla() {
        return this.sigla;
    }
}
