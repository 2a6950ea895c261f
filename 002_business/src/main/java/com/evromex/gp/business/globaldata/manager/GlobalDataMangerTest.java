/*
 * JUnit tests with jMock for GlobalDataManager.insertEquipmentType. Before each test the base
 * class's mock preparation runs, and a new EquipmentTypeDao mock is created from the inherited
 * context. Each test builds its own manager, injects that mock where needed, and registers
 * expectations against the shared equipmentType field. The three tests cover a null entity, a
 * mocked insert that throws DataIntegrityViolationException, and an insert expected to leave the
 * entity with an id.
 */
package com.evromex.gp.business.globaldata.manager;

import com.evromex.gp.business.globaldata.dao.EquipmentTypeDao;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.model.party.Carrier;

import java.util.Date;

import org.jmock.Expectations;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Test class for Global manager
 */
public class GlobalDataMangerTest extends GenericManagerTest {
        
        EquipmentTypeDao equipmentTypeDao;
        EquipmentType equipmentType = new EquipmentType();
        ExpectationBuilder expectationBuilder;
       

        @Override
        @Before
        public void prepareMocks() {
            // The base method is called first so its preparation is in place, and the mock is then
            // created from the context it provides.
            super.prepareMocks();
           
            equipmentTypeDao = context.mock(EquipmentTypeDao.class);
           
        }
        
        
        @Test
        public void addNullEquipment(){
            GlobalDataManager globalDataManager = new GlobalDataManager();
            // No DAO is set on this manager, so only the null-argument path is exercised. A
            // GenericBusinessException is expected, and the test fails if none is thrown.
            equipmentType = null;
            
            try {
                globalDataManager.insertEquipmentType(this.sessionContext,equipmentType);
                Assert.fail("Expected a GenericBusinessException for a null equipment type");
            } catch (GenericBusinessException e) {
                
                e.printStackTrace();
            }

            Assert.assertNotNull(globalDataManager);
        }
        
        /**
         * The test passes only if a RuntimeException leaves the method. The mocked insert throws
         * DataIntegrityViolationException, which is one, so the assertion below is reached only
         * when that exception does not propagate.
         */
        @SuppressWarnings("serial")
        @Test(expected=RuntimeException.class)
        public void addEquipmentTypeWithExistingPartCode(){
           
           
            // The field is reset before the Expectations block because the block's initializer
            // reads it at once. The expectation then matches this exact instance when insert is
            // called later.
            equipmentType = new EquipmentType();
            context.checking(new Expectations(){
                {
                    // allowing accepts any number of calls, including none, so the mock does not
                    // fail the test if insert is never reached.
                    allowing (equipmentTypeDao).insert(sessionContext, equipmentType);
                    will(
                         throwException(new DataIntegrityViolationException("")));
                }
            });
            
            GlobalDataManager globalDataManager = new GlobalDataManager();
            globalDataManager.setEquipmentTypeDao(equipmentTypeDao);
            try {
                globalDataManager.insertEquipmentType(sessionContext,equipmentType);
            } catch (GenericBusinessException e) {
                
                e.printStackTrace();
            }

            Assert.assertNotNull(equipmentType.getId());
        }
        
        @SuppressWarnings("serial")
        @Test
        public void addEquipment(){
          
            equipmentType = new EquipmentType();
            context.checking(new Expectations(){
                {
                    allowing (equipmentTypeDao).insert(sessionContext, equipmentType);
                    // assignObjectId is the action the mocked insert performs. The final assertion
                    // relies on it giving equipmentType a non-null id.
                    will(assignObjectId());
                }
            });
            
            GlobalDataManager globalDataManager = new GlobalDataManager();
            globalDataManager.setEquipmentTypeDao(equipmentTypeDao);
            Carrier carrier = new Carrier();
            carrier.setLastModifiedBy("123");
            carrier.setModifiedDate(new Date());
            equipmentType.setEquipmentTypeCode("Equipment");
            equipmentType.setEquipmentTypeDesc("Equipment Type  Desc");
            try {
                globalDataManager.insertEquipmentType(sessionContext, equipmentType);
            } catch (GenericBusinessException e) {
                
                e.printStackTrace();
            }

            Assert.assertNotNull(equipmentType.getId());
        }
        
}
