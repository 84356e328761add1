/*
 * Stand-in for the client of the company provider (empresamodule), which no registry serves.
 */
package br.com.galmelin.empresamodule;

import br.com.galmelin.empresamodule.exception.EmpresaModuleException;
import br.com.galmelin.empresamodule.response.vo.EmpresaSimplificadaResponseVO;

import java.util.List;

public interface EmpresaCommunicatorService {

	/**
	 * Lists every company branch that the provider at endpoint offers.
	 */
	List<EmpresaSimplificadaResponseVO> listarTodasEmpresas(String endpoint) throws EmpresaModuleException;

}
