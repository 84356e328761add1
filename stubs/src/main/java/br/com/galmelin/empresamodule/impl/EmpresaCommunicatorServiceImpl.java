/*
 * Stand-in for the client of the company provider (empresamodule), which no registry serves. It
 * reads the provider's list from the endpoint URL (file: or http:), in UTF-8, one branch a line:
 * cnpj;codigoEmpresa;codigoFilial;descricaoFilial;inscricaoEstadual;nomeFantasia;razaoSocial;uf
 * An empty field is null; blank lines are skipped.
 */
package br.com.galmelin.empresamodule.impl;

import br.com.galmelin.empresamodule.exception.EmpresaModuleException;
import br.com.galmelin.empresamodule.response.vo.EmpresaSimplificadaResponseVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EmpresaCommunicatorServiceImpl {

	private static final int CAMPOS = 8;

	public List<EmpresaSimplificadaResponseVO> listarTodasEmpresas(final String endpoint) throws EmpresaModuleException {
		final List<EmpresaSimplificadaResponseVO> empresas = new ArrayList<EmpresaSimplificadaResponseVO>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new URL(endpoint).openStream(), StandardCharsets.UTF_8))) {
			String linha;
			while ((linha = reader.readLine()) != null) {
				if (linha.trim().isEmpty()) {
					continue;
				}
				final String[] campos = linha.split(";", -1);
				if (campos.length != CAMPOS) {
					throw new EmpresaModuleException("Linha com " + campos.length + " campos, esperados " + CAMPOS
							+ ": " + linha, null);
				}
				for (int i = 0; i < CAMPOS; i++) {
					campos[i] = campos[i].trim().isEmpty() ? null : campos[i].trim();
				}
				empresas.add(new EmpresaSimplificadaResponseVO(campos));
			}
		} catch (IOException e) {
			throw new EmpresaModuleException("Falha ao ler as empresas de " + endpoint, e);
		}
		return empresas;
	}

}
