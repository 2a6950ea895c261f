/*
 * Tests ReportRunManagerImpl.listGroupReports against an EasyMock ReportDAO that returns
 * hand-built lists of custom report definitions. setUp gives every test a fresh mock and service;
 * each test builds ReportDefinition objects with CustomReportDefinition entries attached, wraps
 * those entries for the DAO, records the one expected DAO call, switches the mock to replay and
 * checks the returned ReportDef collection. Together the tests pin how a carrier-specific entry
 * and a carrier-less entry for the same report merge into one listed report, and which parameter
 * sources come back as prompted or as context parameters.
 */
package com.evromex.gp.reporting;

import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.eq;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.replay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.dao.ReportDAO;
import com.evromex.gp.reporting.dao.impl.ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor;
import com.evromex.gp.reporting.entity.ReportDef;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.manager.ReportRunManager;
import com.evromex.gp.reporting.manager.impl.ReportRunManagerImpl;
import com.evromex.model.party.Carrier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Unit tests for the ReportRunManager service.
 * 
 * 
 */
public class ReportServiceImplTest
{
  /**
   * Recreated before every test by setUp, so expectations recorded in one test never carry into
   * another.
   */
  private ReportDAO mockReportDao = null;
  private ReportRunManager reportService = null;

  /**
   * Initialise tests.
   * 
   * @throws Exception
   */
  @Before
  public void setUp() throws Exception
  {
    mockReportDao = createMock(ReportDAO.class);
    // Only the DAO is supplied; the other six collaborators are null, so the listing path under
    // test has nothing but the mock to call.
    reportService = new ReportRunManagerImpl(mockReportDao, null, null, null, null, null, null);
  }
  
  /**
   * The tests only need a non-null carrier to make a custom definition carrier-specific, in
   * contrast to the entries built with a null carrier.
   */
  private Carrier createCarrier(String airlineCode, String airlineCode2, String airlineName)
  {
    Carrier carrier = new Carrier();
    carrier.setAirlineCode(airlineCode);
    carrier.setAirlineCode2(airlineCode2);
    carrier.setAirlineName(airlineName);
    return carrier;
  }

  /**
   * Check that an empty list of reports returns an empty collection.
   * 
   * @throws ReportException
   */
  @Test
  public void testListReportsEmplyList() throws ReportException
  {
    SessionContext sc = new SessionContext();
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList = Collections.emptyList();
    // eq(sc) matches by equals and the same instance is passed to the service below, so the call
    // matches; times(1) makes a second call during replay fail with an AssertionError.
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    // Expectations have to be recorded before this call; afterwards the mock answers calls instead
    // of recording them.
    replay(mockReportDao);
    
    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    // An empty DAO list must give an empty collection, not null, since size is called on the
    // result.
    assertEquals("check the list contains no reports", 0, reportDefs.size());
  }

  /**
   * Check a single report can be listed
   * @throws ReportException
   */
  @Test
  public void testListReportsOneDefault() throws ReportException
  {
    SessionContext sc = new SessionContext();
    // The report code checked below comes from this ReportDefinition, while the listed name comes
    // from the custom definition attached to it.
    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode", "Default");
    // The DAO result holds only the custom definition, so the code testRep can reach the listed
    // report only through this link.
    reportDef.addCustomReport(defReportDef);
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList =
      Collections.singletonList(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);
    
    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    // Default is the custom definition's name, not the ReportDefinition's own name Test Report,
    // which is never expected in the output.
    assertEquals("check report code", "Default", rd.getName());
  }

  /**
   * Check that a single airline report is listed with its own name.
   * @throws ReportException
   */
  @Test
  public void testListReportsOneAirline() throws ReportException
  {
    SessionContext sc = new SessionContext();
    Carrier carrier = createCarrier("oc", "ocn", "Oceanic Airlines");
    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);
    // A carrier-specific entry with no carrier-less partner is still listed, under its own display
    // name.
    CustomReportDefinition airReportDef = new CustomReportDefinition(carrier, "ocnCode", "Oceanic Report");
    reportDef.addCustomReport(airReportDef);
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList =
      Collections.singletonList(new SequencedCustomReportDefinitionWithConvertor(null, airReportDef, null));
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);
    
    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    assertEquals("check report code", "Oceanic Report", rd.getName());
  }

  /**
   * Check that the airline report overrides the default report.
   * 
   * @throws ReportException
   */
  @Test
  public void testListReportsOneDefaultWithAirlineOverride() throws ReportException
  {
    SessionContext sc = new SessionContext();
    Carrier carrier = createCarrier("oc", "ocn", "Oceanic Airlines");
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();

    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);   
    
    // The carrier entry has a null report code but a name, and is placed first in the DAO list.
    CustomReportDefinition airReportDef = new CustomReportDefinition(carrier, null, "Oceanic Report");
    reportDef.addCustomReport(airReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, airReportDef, null));

    // The carrier-less entry supplies the code that the carrier entry lacks and is placed second.
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode", "Default");
    reportDef.addCustomReport(defReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));
    
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);

    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    // Two entries for the same report must collapse into one listed report.
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    // The code defCode comes from the carrier-less entry because the carrier entry has none, while
    // the name comes from the carrier entry: a null carrier field falls back, a set one wins.
    assertEquals("check report airline code", "defCode", rd.getAirlineReportCode());
    assertEquals("check report code", "Oceanic Report", rd.getName());
  }

  /**
   * Check that the airline report overrides the default report.
   * 
   * @throws ReportException
   */
  @Test
  public void testListReportsOneDefaultWithAirlineOverride2() throws ReportException
  {
    SessionContext sc = new SessionContext();
    Carrier carrier = createCarrier("oc", "ocn", "Oceanic Airlines");
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();

    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);   
    
    // Order reversed from the previous test: carrier-less entry first, then a carrier entry with a
    // code but a null name, so the two tests together cover both list orders.
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode", "Default");
    reportDef.addCustomReport(defReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));

    CustomReportDefinition airReportDef = new CustomReportDefinition(carrier, "ocnCode", null);
    reportDef.addCustomReport(airReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, airReportDef, null));

    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);

    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    // ocnCode comes from the carrier entry, and Default from the carrier-less one because the
    // carrier entry's name is null.
    assertEquals("check report airline code", "ocnCode", rd.getAirlineReportCode());
    assertEquals("check report code", "Default", rd.getName());
  }

  /**
   * Check that the airline report overrides the default report.
   * 
   * @throws ReportException
   */
  @Test
  public void testListReportsOneDefaultWithAirlineOverride3() throws ReportException
  {
    SessionContext sc = new SessionContext();
    Carrier carrier = createCarrier("oc", "ocn", "Oceanic Airlines");
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();

    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);   
    
    CustomReportDefinition airReportDef = new CustomReportDefinition(carrier, "ocnCode", "Oceanic Report");
    reportDef.addCustomReport(airReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, airReportDef, null));

    // A second ReportDefinition object with the same code and id 222 carries the carrier-less
    // entry, and the test still expects one merged report, so merging does not need both entries
    // on one ReportDefinition instance.
    reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);   
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode", "Default");
    reportDef.addCustomReport(defReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));

    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);

    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    // With both fields set on the carrier entry, both its code and its name win over the
    // carrier-less values.
    assertEquals("check report airline code", "ocnCode", rd.getAirlineReportCode());
    assertEquals("check report code", "Oceanic Report", rd.getName());
  }

  /**
   * Check that the default report overrides the airline one to excluded an airline from the main list.
   * 
   */
  @Ignore
  @Test
  public void testListReportsOneDefaultWithAirlineExclude()
  {
  }

  /**
   * Check that two defaults are listed.
   * @throws ReportException
   */
  @Test
  public void testListReportsTwoDefaults() throws ReportException
  {
    SessionContext sc = new SessionContext();
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();
    // The two reports differ in code and id, 222 and 432, so neither may be merged into the other.
    ReportDefinition reportDef = new ReportDefinition("testRep1", "Test Report 1");
    reportDef.setId(222L);
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode1", "Default 1");
    reportDef.addCustomReport(defReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));
    reportDef = new ReportDefinition("testRep2", "Test Report 2");
    reportDef.setId(432L);
    defReportDef = new CustomReportDefinition(null, "defCode2", "Default 2");
    reportDef.addCustomReport(defReportDef);
    custRepDefList.add(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);
    
    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    // Two carrier-less entries for different reports give two listed reports, each keeping its own
    // code and name.
    assertEquals("check the list contains two reports", 2, reportDefs.size());
    boolean rep1Found = false;
    boolean rep2Found = false;
    // Each report is found by its code, so the test does not depend on the order of the returned
    // collection.
    for (ReportDef rd : reportDefs)
    {
      if (rd.getCode().equals("testRep1"))
      {
        rep1Found = true;
        assertEquals("check report airline code", "defCode1", rd.getAirlineReportCode());
        assertEquals("check report code", "Default 1", rd.getName());
      }
      if (rd.getCode().equals("testRep2"))
      {
        rep2Found = true;
        assertEquals("check report airline code", "defCode2", rd.getAirlineReportCode());
        assertEquals("check report code", "Default 2", rd.getName());
      }
    }
    assertTrue("found report 1", rep1Found);
    assertTrue("found report 2", rep2Found);
  }

  /**
   * Check a single report can be listed with its prompted and context parameters.
   * @throws ReportException
   */
  @Test
  public void testListReportsOneDefaultWithParams() throws ReportException
  {
    SessionContext sc = new SessionContext();
    ReportDefinition reportDef = new ReportDefinition("testRep", "Test Report");
    reportDef.setId(222L);
    CustomReportDefinition defReportDef = new CustomReportDefinition(null, "defCode", "Default");
    reportDef.addCustomReport(defReportDef);
    // first uses the CUSTOMISATION source and second the CONTEXT source; the two later parameters
    // use CONTEXT_PROMTED, so each source appears at least once.
    reportDef.addParameter(new ReportParameter("first", "first", new ReportParameterType("string", null, String.class), ReportParamaterSource.CUSTOMISATION, Boolean.valueOf(false)));
    reportDef.addParameter(new ReportParameter("second", "second", new ReportParameterType("string", null, String.class), ReportParamaterSource.CONTEXT, Boolean.valueOf(false)));

    ReportParameter thirdParam = new ReportParameter("third", "third", new ReportParameterType("date", null, Date.class), ReportParamaterSource.CONTEXT_PROMTED, Boolean.valueOf(false));
    // Only the third parameter is marked optional, and the assertions check that flag on its
    // listed copy.
    thirdParam.setOptional(Boolean.TRUE);
    reportDef.addParameter(thirdParam);
    ReportParameter forthParam = new ReportParameter("forth", "forth", new ReportParameterType("date", null, Date.class), ReportParamaterSource.CONTEXT_PROMTED, Boolean.valueOf(false));
    // The fourth parameter refers to the third; the listed copy is expected to expose that link as
    // the third parameter's code string.
    forthParam.setAppliesTo(thirdParam);
    reportDef.addParameter(forthParam);
    List<SequencedCustomReportDefinitionWithConvertor> custRepDefList =
      Collections.singletonList(new SequencedCustomReportDefinitionWithConvertor(null, defReportDef, null));
    expect(mockReportDao.getSequencedCustomReportsWithConvertorForReportGroup(eq("ctx1"), eq(sc))).andReturn(custRepDefList).times(1);

    replay(mockReportDao);
    
    Collection<ReportDef> reportDefs = reportService.listGroupReports("ctx1", sc);
    assertEquals("check the list contains one report", 1, reportDefs.size());
    ReportDef rd = reportDefs.iterator().next();
    assertEquals("check report code", "testRep", rd.getCode());
    assertEquals("check report code", "Default", rd.getName());
    // Only the two CONTEXT_PROMTED parameters, third and forth, are expected; the CUSTOMISATION
    // and CONTEXT ones must not appear.
    assertEquals("only prompted parameters should return", 2, rd.getParameters().size());
    for (ReportDef.Parameter p : rd.getParameters())
    {
      if (p.getCode().equals("first"))
        fail("should not list cutomisation params");
      if (p.getCode().equals("second"))
        fail("should not list cutomisation params");
      if (p.getCode().equals("third"))
      {
        assertEquals("check type of third param", "date", p.getTypeCode());
        assertEquals("check class of third param", Date.class, p.getJavaClass());
        assertTrue("should be optional", p.getOptional());
        // third refers to no other parameter, so its listed copy has a null applies-to value.
        assertNull(p.getAppliesTo());
      }
      if (p.getCode().equals("forth"))
      {
        assertEquals("check type of forth param", "date", p.getTypeCode());
        assertEquals("check class of forth param", Date.class, p.getJavaClass());
        // getAppliesTo yields the referenced parameter's code, third, rather than a parameter
        // object.
        assertEquals("check forth applies to third param", "third", p.getAppliesTo());
      }
    }
    // Only the CONTEXT parameter second belongs here; the prompted ones are not repeated in this
    // list, and the customisation one appears in neither.
    assertEquals("only context parameters should return", 1, rd.getContextParameters().size());
    for (ReportDef.Parameter p : rd.getContextParameters())
    {
      if (p.getCode().equals("first"))
        fail("should not list cutomisation params");
      if (p.getCode().equals("second"))
      {
        // The listed copy keeps the type code and Java class from the ReportParameterType it was
        // built with.
        assertEquals("check type of second param", "string", p.getTypeCode());
        assertEquals("check class of second param", String.class, p.getJavaClass());
        assertNull(p.getAppliesTo());
      }
      if (p.getCode().equals("third"))
        fail("should not list cutomisation params");
      if (p.getCode().equals("forth"))
        fail("should not list cutomisation params");
    }
  }
}
