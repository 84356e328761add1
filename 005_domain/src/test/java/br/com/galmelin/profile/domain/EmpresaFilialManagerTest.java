/*
 * Integration tests for the EmpresaFilial manager, which is looked up from an embedded container
 * and run against company and branch data already stored there. The `init` method fetches the
 * manager once and keeps it in a static field that every test uses. Insert tests start from
 * `criaEmpresaFilial`, put one bad value into one field and expect `ManagerException`. Update
 * tests instead fetch a stored record by CNPJ and branch code, change it and call `update`. The
 * tests rely on particular records existing or being absent, and the inserts and updates expected
 * to succeed act on that same store, so what one test sees can depend on what ran before it.
 */
package br.com.galmelin.profile.domain;

import static junit.framework.Assert.assertEquals;
import static junit.framework.Assert.assertNotNull;
import static junit.framework.Assert.assertNull;
import static junit.framework.Assert.assertTrue;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.enums.UFEnum;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The `ctx` naming context used in `init` comes from `AbstractManagerTest`.
 */
public class EmpresaFilialManagerTest extends AbstractManagerTest {

    /**
     * Set once by `init` and reused by every test.
     */
    private static EmpresaFilialManagerLocal empresaFilialManagerLocal;

    @BeforeClass
    public static void init() {
        try {
            // A portable global JNDI name: the segment after `java:global` names the module, the
            // next names the bean, and the part after `!` picks the local interface. The cast only
            // succeeds if the container registered that interface under this name.
            empresaFilialManagerLocal = (EmpresaFilialManagerLocal)ctx.lookup("java:global/embedded/profileEmpresaFilialManager!br.com.galmelin.profile.domain.EmpresaFilialManagerLocal");
        } catch(Exception e) {
            // Any lookup or cast failure becomes this message alone, because `e` is discarded.
            // Failing in `@BeforeClass` stops every test in the class from running.
            Assert.fail("Erro ao injetar o Manager ");
        }
    }

    /**
     * Expects at least one company for the two `Long` arguments 1 and 1, so the stored data must
     * link those ids to some EmpresaFilial.
     */
    @Test
    public void testObtemEmpresasPorLoginNomeSistema() throws ManagerException {
        List<EmpresaFilial> retorno = empresaFilialManagerLocal.obtemEmpresasPorLoginNomeSistema(new Long(1), new Long(1));
        assertTrue( !retorno.isEmpty() );

    }

    @Test
    public void testObtemEmpresasPorLoginNomeSistemaNull() throws ManagerException {
        // Null arguments must give an empty list rather than null or an exception. A null return
        // would make `isEmpty` throw `NullPointerException`.
        List<EmpresaFilial> retorno = empresaFilialManagerLocal.obtemEmpresasPorLoginNomeSistema(null, null);
        assertTrue( retorno.isEmpty() );
    }

    /**
     * CNPJ 91822790000146 with branch FIL2 must exist. The same CNPJ appears with FIL1 in
     * `populaEmpresasParaPesquisa`.
     */
    @Test
    public void testFindEmpresaByCNPJCodFilial() throws ManagerException {
        EmpresaFilial retorno = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("91822790000146", "FIL2");
        assertNotNull( retorno );
    }

    @Test
    public void testFindEmpresaByCNPJCodFilialInexistenteCodigoFilialParaCnpj() throws ManagerException {
        // A branch code the CNPJ does not have gives null, not an exception.
        EmpresaFilial retorno = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("91822790000146", "XXXX");
        assertNull( retorno );
    }

    /**
     * A blank CNPJ is rejected with `ManagerException`, unlike a merely non-matching code, which
     * returns null.
     */
    @Test(expected = ManagerException.class)
    public void testFindEmpresaByCNPJCodFilialCNPJBranco() throws ManagerException {
        empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("", "FIL2");
    }

    /**
     * The same rule applies to a blank branch code.
     */
    @Test(expected = ManagerException.class)
    public void testFindEmpresaByCNPJCodFilialCodFilialBranco() throws ManagerException {
        empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("91822790000146", "");
    }

    // ############### TESTE DE INSERCAO ##############
    @Test(expected = ManagerException.class)
    public void testInsertCnpjInvalidoNull() throws ManagerException {
        // Each test in this group changes fields of the default record and expects `insert` to
        // throw `ManagerException`. Here the CNPJ is null.
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj(null);
        empresaFilial.setCodigoFilial("FIL1");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCnpjInvalidoValor() throws ManagerException {
        // Letters and a space in place of digits must be rejected even though every other field is
        // valid.
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("Alfa Numerico");
        empresaFilial.setCodigoFilial("FIL1");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCnpjInvalidoLengthMinimo() throws ManagerException {
        // 13 digits, one short of the 14 used by the accepted CNPJs such as 66134508000190, must
        // be rejected.
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("1111112121311");
        empresaFilial.setCodigoFilial("FIL1");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCnpjInvalidoLengthMaximo() throws ManagerException {
        // 15 digits, one over 14, must be rejected as well.
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("222111212131135");
        empresaFilial.setCodigoFilial("FIL1");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertRazaoSocialInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        // From here on, each insert test gives the record its own 14-digit CNPJ. None of them
        // repeats another's CNPJ and branch pair, so the expected failure comes from the field
        // under test and not from a clash with an earlier insert. Here the razao social is null.
        empresaFilial.setCnpj("33311121213113");
        empresaFilial.setCodigoFilial("FIL1");
        empresaFilial.setRazaoSocial(null);
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertRazaoSocialLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("44411121213113");
        empresaFilial.setCodigoFilial("FIL1");
        // A long run of `a` characters must be rejected as too long for the razao social.
        empresaFilial.setRazaoSocial("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertNomeFantasiaLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("55511121213113");
        empresaFilial.setCodigoFilial("FIL1");
        // `criaEmpresaFilial` never sets nome fantasia, so for this field only an overlong value
        // is tested.
        empresaFilial.setNomeFantasia("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCodigoFilialInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("66611121213113");
        // A null branch code must be rejected.
        empresaFilial.setCodigoFilial(null);
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCodigoFilialLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("77711121213113");
        // AAAAA has 5 characters against the 4 of FIL1, so a 5-character branch code is expected
        // to be too long.
        empresaFilial.setCodigoFilial("AAAAA");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCodigoEmpresaInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("88811121213113");
        empresaFilial.setCodigoFilial("FIL1");
        // A null company code must be rejected.
        empresaFilial.setCodigoEmpresa(null);
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertCodigoEmpresaLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("99911121213113");
        empresaFilial.setCodigoFilial("FIL1");
        // ASDFG has 5 characters against the 4-character default EMP7, and must be rejected.
        empresaFilial.setCodigoEmpresa("ASDFG");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertDescricaoInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213111");
        empresaFilial.setCodigoFilial("FIL1");
        // A null descricao must be rejected.
        empresaFilial.setDescricao(null);
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertDescricaoLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213222");
        empresaFilial.setCodigoFilial("FIL1");
        // An overlong descricao must be rejected.
        empresaFilial.setDescricao("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertUfInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213333");
        empresaFilial.setCodigoFilial("FIL1");
        // The default UF is `UFEnum.SP`; removing it must make `insert` fail.
        empresaFilial.setUf(null);
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertInscricaoEstadualLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213444");
        empresaFilial.setCodigoFilial("FIL1");
        // 123456789012345 has 15 digits. The 13-digit default and the 14-digit 00000234895612 are
        // accepted elsewhere, so 15 is over the limit.
        empresaFilial.setInscricaoEstadual("123456789012345");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertInscricaoEstadualInvalidoValor() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213555");
        empresaFilial.setCodigoFilial("FIL1");
        // Letters in the inscricao estadual must be rejected.
        empresaFilial.setInscricaoEstadual("TESTE");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertInscricaoEstadualInvalidoTAB() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213666");
        empresaFilial.setCodigoFilial("FIL1");
        // A tab alone is not treated as empty; it is rejected.
        empresaFilial.setInscricaoEstadual("\t");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertInscricaoEstadualInvalidoEspaco() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213777");
        empresaFilial.setCodigoFilial("FIL1");
        // A single space is rejected for the same reason.
        empresaFilial.setInscricaoEstadual(" ");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test
    public void testInsertInscricaoEstadualVazio() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213888");
        empresaFilial.setCodigoFilial("FIL1");
        // An empty string is accepted, unlike whitespace. The result is compared with the input
        // using EmpresaFilial's `equals`.
        empresaFilial.setInscricaoEstadual("");
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.insert(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test
    public void testInsertInscricaoEstadualNull() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("12311121213999");
        empresaFilial.setCodigoFilial("FIL1");
        // Null is accepted too, so the inscricao estadual is optional, while blank-but-not-empty
        // values are not.
        empresaFilial.setInscricaoEstadual(null);
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.insert(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test(expected = ManagerException.class)
    public void testInsertUniquesConstraintsRegistro3() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        // These tests need a stored record with CNPJ 00421604000101, branch ALL1 and IE
        // 00000234895612. This first one repeats all three values and must fail.
        empresaFilial.setCnpj("00421604000101");
        empresaFilial.setCodigoFilial("ALL1");
        empresaFilial.setInscricaoEstadual("00000234895612");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertUniqueConstraintCodigoFilialCnpjRegistro3() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("00421604000101");
        // The same CNPJ and branch with a new IE still fails, so CNPJ plus branch code must be
        // unique on its own.
        empresaFilial.setCodigoFilial("ALL1");
        empresaFilial.setInscricaoEstadual("98765432109876");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testInsertUniqueConstraintInscricaoEstadualCnpjRegistro3() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        empresaFilial.setCnpj("00421604000101");
        // The same CNPJ and IE with a new branch ASDF also fails, so CNPJ plus IE is a second
        // unique pair.
        empresaFilial.setCodigoFilial("ASDF");
        empresaFilial.setInscricaoEstadual("00000234895612");
        empresaFilialManagerLocal.insert(empresaFilial);
    }

    @Test
    public void testInsertUniqueConstraintCnpjDiferenteRegistro3() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        // A different CNPJ may reuse both ALL1 and the IE, since each unique pair includes the
        // CNPJ.
        empresaFilial.setCnpj("45611121213111");
        empresaFilial.setCodigoFilial("ALL1");
        empresaFilial.setInscricaoEstadual("00000234895612");
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.insert(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test
    public void testInsertUniqueConstraintCodigoFilialInscricaoEstadualDiferenteRegistro3() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        // The same CNPJ with a new branch DDD1 and a new IE is accepted, because neither pair
        // repeats.
        empresaFilial.setCnpj("00421604000101");
        empresaFilial.setCodigoFilial("DDD1");
        empresaFilial.setInscricaoEstadual("77788889999999");
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.insert(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test
    public void testInsert() throws ManagerException {
        EmpresaFilial empresaFilial = criaEmpresaFilial();
        // Inserts the default record unchanged: CNPJ 66134508000190 with branch FIL7. The update
        // tests use FIL7 under a different CNPJ, 82877961000143.
        EmpresaFilial retorno = empresaFilialManagerLocal.insert(empresaFilial);
        assertEquals( empresaFilial, retorno );
    }

    // ############### TESTE DE ATUALIZACAO ##############
    @Test(expected = ManagerException.class)
    public void testUpdateCnpjInvalidoNull() throws ManagerException {
        // Each update test from here fetches the stored FIL7 record of CNPJ 82877961000143, breaks
        // one field and expects `ManagerException`, mirroring the insert rules. If that record
        // were missing, the find would return null and the setter would throw
        // `NullPointerException`, which fails the test instead of satisfying it.
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        empresaFilial.setCnpj(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCnpjInvalidoValor() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // Letters in the CNPJ must be rejected on update too.
        empresaFilial.setCnpj("Alfa Numerico");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCnpjInvalidoLengthMinimo() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // 13 digits must be rejected.
        empresaFilial.setCnpj("1111112121311");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCnpjInvalidoLengthMaximo() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // 15 digits must be rejected.
        empresaFilial.setCnpj("222111212131135");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateRazaoSocialInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The razao social may not be cleared by an update.
        empresaFilial.setRazaoSocial(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateRazaoSocialLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // An overlong razao social must be rejected.
        empresaFilial.setRazaoSocial("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateNomeFantasiaLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // An overlong nome fantasia must be rejected.
        empresaFilial.setNomeFantasia("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCodigoFilialInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The branch code may not be cleared.
        empresaFilial.setCodigoFilial(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCodigoFilialLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A 5-character branch code must be rejected, as on insert.
        empresaFilial.setCodigoFilial("AAAAA");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCodigoEmpresaInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The company code may not be cleared.
        empresaFilial.setCodigoEmpresa(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateCodigoEmpresaLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A 5-character company code must be rejected.
        empresaFilial.setCodigoEmpresa("ASDFG");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateDescricaoInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The descricao may not be cleared.
        empresaFilial.setDescricao(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateDescricaoLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // An overlong descricao must be rejected.
        empresaFilial.setDescricao("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateUfInvalidoNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The UF may not be cleared.
        empresaFilial.setUf(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateInscricaoEstadualLengthInvalido() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A 15-digit IE must be rejected.
        empresaFilial.setInscricaoEstadual("123456789012345");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateInscricaoEstadualInvalidoValor() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A non-numeric IE must be rejected.
        empresaFilial.setInscricaoEstadual("TESTE");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateInscricaoEstadualInvalidoTAB() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A tab-only IE must be rejected.
        empresaFilial.setInscricaoEstadual("\t");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateInscricaoEstadualInvalidoEspaco() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A space-only IE must be rejected.
        empresaFilial.setInscricaoEstadual(" ");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test
    public void testUpdateInscricaoEstadualVazio() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // Clearing the IE to an empty string is allowed.
        empresaFilial.setInscricaoEstadual("");
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.update(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test
    public void testUpdateInscricaoEstadualNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // Clearing the IE to null is allowed as well.
        empresaFilial.setInscricaoEstadual(null);
        EmpresaFilial retornoEmpresaFilial = empresaFilialManagerLocal.update(empresaFilial);
        assertEquals( empresaFilial, retornoEmpresaFilial );
    }

    @Test(expected = ManagerException.class)
    public void testUpdateUniquesConstraintsRegistro4() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // The tests treat CNPJ 26221862000138 as already holding both branch FIL3 and IE
        // 00000234895612. Moving FIL7 onto all three values must fail.
        empresaFilial.setCnpj("26221862000138");
        empresaFilial.setCodigoFilial("FIL3");
        empresaFilial.setInscricaoEstadual("00000234895612");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateUniqueConstraintCodigoFilialCnpjRegistro4() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        empresaFilial.setCnpj("26221862000138");
        empresaFilial.setCodigoFilial("FIL3");
        // With a new IE, the repeated CNPJ and FIL3 pair alone still causes a rejection.
        empresaFilial.setInscricaoEstadual("75365432109951");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateUniqueConstraintInscricaoEstadualCnpjRegistro4() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        empresaFilial.setCnpj("26221862000138");
        // With the new branch UIOP, the repeated CNPJ and IE pair alone still causes a rejection.
        empresaFilial.setCodigoFilial("UIOP");
        empresaFilial.setInscricaoEstadual("00000234895612");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test
    public void testUpdateUniqueConstraintCnpjDiferenteRegistro4() throws ManagerException {
        // Starts from the FIL5 record of CNPJ 38387339000165 and gives it a fresh CNPJ, so reusing
        // FIL3 and the IE clashes with nothing. There is no assertion: the test passes if `update`
        // throws nothing.
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("38387339000165", "FIL5");
        empresaFilial.setCnpj("96311121213111");
        empresaFilial.setCodigoFilial("FIL3");
        empresaFilial.setInscricaoEstadual("00000234895612");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test
    public void testUpdateUniqueConstraintCodigoFilialInscricaoEstadualDiferenteRegistro4() throws ManagerException {
        // Moves the FIL6 record of CNPJ 06870725000117 onto CNPJ 26221862000138 with a new branch
        // DUOS and a new IE, so neither pair repeats. It passes if nothing is thrown.
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("06870725000117", "FIL6");
        empresaFilial.setCnpj("26221862000138");
        empresaFilial.setCodigoFilial("DUOS");
        empresaFilial.setInscricaoEstadual("66677778888888");
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateFalhaEmpresaFilialNula() throws ManagerException {
        // A null entity must give `ManagerException`, not `NullPointerException`.
        empresaFilialManagerLocal.update(null);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateFalhaIDNull() throws ManagerException {
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("82877961000143", "FIL7");
        // A record without an id cannot be updated, even when every other field is valid.
        empresaFilial.setId(null);
        empresaFilialManagerLocal.update(empresaFilial);
    }

    @Test
    public void testUpdate() throws ManagerException {
        // Only the descricao changes, so the check compares that one field rather than whole
        // entities.
        EmpresaFilial empresaFilial = empresaFilialManagerLocal.findEmpresaByCNPJCodFilial("26221862000138", "FIL3");
        empresaFilial.setDescricao("Descricao Alterada");
        EmpresaFilial retorno = empresaFilialManagerLocal.update(empresaFilial);
        assertEquals( empresaFilial.getDescricao(), retorno.getDescricao() );
    }

    @Test
    public void testFindAllAscOrderBy() throws ManagerException {
        // Sorted ascending by CNPJ, then branch code. The stored data must make ALL1 the first
        // row.
        List<EmpresaFilial> retorno = empresaFilialManagerLocal.findAllAscOrderBy("cnpj", "codigoFilial");
        assertTrue( !retorno.isEmpty() );
        assertEquals("ALL1", retorno.get(0).getCodigoFilial() );
    }

    @Test
    public void testFindAllAscOrderByUmParametroOrdenacao() throws ManagerException {
        // With CNPJ as the only sort key, ALL1 is still expected first.
        List<EmpresaFilial> retorno = empresaFilialManagerLocal.findAllAscOrderBy("cnpj");
        assertTrue( !retorno.isEmpty() );
        assertEquals("ALL1", retorno.get(0).getCodigoFilial() );
    }

    @Test
    public void testFindEmpresasPorCnpjInscricaoEstadual() throws ManagerException{
        // Five search keys go in and exactly four records are expected back.
        Set<EmpresaFilial> setEmpresas = populaEmpresasParaPesquisa();

        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjInscricaoEstadual(setEmpresas);
        assertEquals(4, returnFind.size());
    }

    @Test
    public void testFindEmpresasPorCnpjInscricaoEstadualNull() throws ManagerException{
        Set<EmpresaFilial> setEmpresas = populaEmpresaInscricaoEstadualNull();
        // One key with a null IE must match exactly one stored record, which must equal the key
        // itself under EmpresaFilial's `equals`.
        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjInscricaoEstadual(setEmpresas);

        assertEquals( 1, returnFind.size() );
        assertEquals( setEmpresas.iterator().next(), returnFind.get(0) );
    }

    @Test
    public void testFindEmpresasPorCnpjInscricaoEstadualVazia() throws ManagerException{
        Set<EmpresaFilial> setEmpresas = populaEmpresaInscricaoEstadualNull();
        // An empty IE is searched like null: the record found has the key's CNPJ and branch code
        // and a null IE.
        setEmpresas.iterator().next().setInscricaoEstadual("");
        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjInscricaoEstadual(setEmpresas);

        assertEquals( 1, returnFind.size() );
        assertEquals( setEmpresas.iterator().next().getCnpj(), returnFind.get(0).getCnpj() );
        assertEquals( setEmpresas.iterator().next().getCodigoFilial(), returnFind.get(0).getCodigoFilial() );
        assertNull(returnFind.get(0).getInscricaoEstadual() );
    }

    @Test
    public void testFindEmpresasPorCnpjInscricaoEstadualEspaco() throws ManagerException{
        Set<EmpresaFilial> setEmpresas = populaEmpresaInscricaoEstadualNull();
        // A tab plus a space also counts as no IE in this search, whereas `insert` and `update`
        // reject such values.
        setEmpresas.iterator().next().setInscricaoEstadual("\t ");
        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjInscricaoEstadual(setEmpresas);

        assertEquals( 1, returnFind.size() );
        assertEquals( setEmpresas.iterator().next().getCnpj(), returnFind.get(0).getCnpj() );
        assertEquals( setEmpresas.iterator().next().getCodigoFilial(), returnFind.get(0).getCodigoFilial() );
        assertNull(returnFind.get(0).getInscricaoEstadual() );
    }

    @Test
    public void testFindEmpresasPorCnpjInscricaoEstadualInexistenteIEParaCnpj() throws ManagerException{
        Set<EmpresaFilial> setEmpresas = populaEmpresaInscricaoEstadualNull();
        // The IE 00000234895612 is stored under another CNPJ but not under 87031568000158, and the
        // result is empty. So the search requires CNPJ and IE to match together.
        setEmpresas.iterator().next().setInscricaoEstadual("00000234895612");
        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjInscricaoEstadual(setEmpresas);

        assertTrue( returnFind.isEmpty() );
    }

    @Test
    public void testFindEmpresasPorCnpjCodigoFilial() throws ManagerException{
        Set<EmpresaFilial> setEmpresas = populaEmpresasParaPesquisa();

        // The same five keys, matched by CNPJ and branch code instead of IE, must also give four
        // records.
        List<EmpresaFilial> returnFind = empresaFilialManagerLocal.findEmpresasPorCnpjCodigoFilial(setEmpresas);
        assertEquals(4, returnFind.size());
    }

    /**
     * Builds five search keys with only CNPJ, IE and branch code set. FIL1 appears under two
     * CNPJs, and both IE values repeat across keys.
     */
    private Set<EmpresaFilial> populaEmpresasParaPesquisa() {
        Set<EmpresaFilial> setEmpresas = new HashSet<EmpresaFilial>();
        EmpresaFilial empresa = new EmpresaFilial();

        empresa.setCnpj("79736137000169");
        empresa.setInscricaoEstadual("00000234895612");
        empresa.setCodigoFilial("FIL1");
        setEmpresas.add(empresa);

        // A new object is made for each key. Reusing one instance would add the same element five
        // times, and the set would keep one.
        empresa = new EmpresaFilial();
        empresa.setCnpj("36753398000184");
        empresa.setInscricaoEstadual("00000234895612");
        empresa.setCodigoFilial("FIL4");
        setEmpresas.add(empresa);

        empresa = new EmpresaFilial();
        empresa.setCnpj("60966425000181");
        empresa.setInscricaoEstadual("00000234895612");
        empresa.setCodigoFilial("FI11");
        setEmpresas.add(empresa);

        empresa = new EmpresaFilial();
        empresa.setCnpj("28806718000199");
        empresa.setInscricaoEstadual("00000234897546");
        empresa.setCodigoFilial("FI15");
        setEmpresas.add(empresa);

        empresa = new EmpresaFilial();
        empresa.setCnpj("91822790000146");
        empresa.setInscricaoEstadual("00000234897546");
        empresa.setCodigoFilial("FIL1");
        setEmpresas.add(empresa);

        return setEmpresas;
    }

    /**
     * A single key, CNPJ 87031568000158 with branch FI44 and no IE. Callers read it back with
     * `iterator().next()`, which in a one-element set always returns this entry, and some change
     * its IE before searching.
     */
    private Set<EmpresaFilial> populaEmpresaInscricaoEstadualNull() {
        EmpresaFilial empresa = new EmpresaFilial();
        empresa.setCnpj("87031568000158");
        empresa.setInscricaoEstadual(null);
        empresa.setCodigoFilial("FI44");

        Set<EmpresaFilial> setEmpresas = new HashSet<EmpresaFilial>();
        setEmpresas.add(empresa);
        return setEmpresas;
    }

    /**
     * Returns a record that `insert` accepts as it is, as `testInsert` shows. The other tests
     * override single fields of it.
     */
    private EmpresaFilial criaEmpresaFilial() {
        EmpresaFilial empresaFilial = new EmpresaFilial();
        empresaFilial.setCnpj("66134508000190");
        empresaFilial.setDescricao("Empresa 7");
        empresaFilial.setRazaoSocial("EMPRESA NUMERO 7");
        empresaFilial.setCodigoFilial("FIL7");
        empresaFilial.setCodigoEmpresa("EMP7");
        // A 13-digit IE, accepted here while a 15-digit one is rejected.
        empresaFilial.setInscricaoEstadual("0123456789123");
        // `testInsertUfInvalidoNull` expects `insert` to reject a record without this value.
        empresaFilial.setUf(UFEnum.SP);
        return empresaFilial;
    }

}
