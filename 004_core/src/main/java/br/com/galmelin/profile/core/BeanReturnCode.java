/*
 * Catalog of outcome codes, each paired with a user-facing Portuguese message and read through
 * code() and message(). The codes fall roughly into ranges, but the declaration order does not
 * follow numeric order, so ordinal() and compareTo() do not sort by code.
 */
package br.com.galmelin.profile.core;

public enum BeanReturnCode {
	
	 /**
	  * SUCESSO_AUTENTICACAO and SUCESSO_CONSULTA both carry 100, so a numeric code cannot be
	  * mapped back to a single constant. Compare the constants themselves when the distinction
	  * matters.
	  */
	 SUCESSO_AUTENTICACAO ( 100, "Usuário Autenticado. "),
	 SUCESSO_CONSULTA ( 100, "Empresa encontrada. "),
	 FALHA_AUTENTICACAO (101, "Usuário/Senha Inválido. "),
	 FALHA_AUTENTICACAO_DESATIVADO (102, "Usuário desativado. "),
	 FALHA_AUTENTICACAO_SEM_PERFIL (103, "Usuário sem perfis. "),
	 /**
	  * This message ends in an arrow followed by a space, and several others end in a trailing
	  * space. Text appended after message() therefore needs no extra separator.
	  */
	 FALHA_AUTENTICACAO_PERFIL_SISTEMA (104, "Perfil não cadastrado para o Sistema -> "),
	 FALHA_ALTERACAO_SENHA (105, "Senha anterior não confere. "),
	 VALIDACAO_USUARIO_PERFIS (106, "Obrigatório informar os perfis."),
	 VALIDACAO_USUARIO_PERFIS_PROFILE (107, "Obrigatório informar perfil para o sistema [Profile]"),
	 LOGIN_EXISTENTE (200, "Login não disponivel"),
	 EMPRESA_NAO_ENCONTRADA (300, "Empresa não encontrada. "),
	 VALIDACAO_EMPRESA_CNAE (301, "Necessário informar CNAE."),
	 VALIDACAO_EMPRESA_CNPJ (302, "CNPJ já cadastrado."),
	 USUARIO_NAO_ENCONTRADO (304, "Usuário não encontrado."),
	 VALIDACAO_EMPRESA_SISTEMA (305, "Obrigatório informar os sistemas"),
	 SINCRONIZACAO_NAO_REALIZADA (306, "Não foi possivel sincronizar a empresa com o provedor de Empresas"),
	 FALHA_COMUNICACAO_PROVEDOR (500, "Falha na comunicação com o Provedor de Empresas"),
	 NAO_HA_EMPRESAS_VINCULADAS_USUARIO_SISTEMA(503,"Não há empresas vinculadas a este usuário e sistema"),
	 NAO_HA_EMPRESAS_VINCULADAS_USUARIO_SISTEMA_ERRO_MD(504,"As empresas vinculadas a este usuário não foram encontradas no sistema MasterData"),
	 PARAMETRO_SISTEMA_NAO_CADASTRADO (501, "Parâmetro Sistema deve ser cadastrado"),
	 ENDPOINT_NAO_CADASTRADO (502, "Endpoint no Parâmetro Sistema deve ser cadastrado"),
	 DESATIVACAO_EMPRESA_VALIDACAO(201,"Motivo da Desativação deve ser informado."),
	 ERRO_GERAL (999, "Erro Inesperado.");
	
		private String message;
		private Integer codigo;
		
		BeanReturnCode (Integer code, String message) {
			this.message = message;
			this.codigo = code;
		}
		
		public Integer code() 		{ return codigo;  }
		public String message() 	{ return message; }

}
