/*
 * Carrier service that forwards each operation to one CarrierDAO: listing all carriers, lookup by
 * id or by code, save, and delete by id. Its transaction settings are declared on the PartyService
 * interface, not here.
 */
package com.evromex.gp.reporting.service.impl;

import com.evromex.gp.reporting.dao.CarrierDAO;
import com.evromex.gp.reporting.service.PartyService;
import com.evromex.model.party.Carrier;

import java.util.Collection;

public class PartyServiceImpl implements PartyService {

    /**
     * Final and set only by the constructors; it is null when the no-argument constructor is used.
     */
    private final CarrierDAO partyDao;

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected PartyServiceImpl() {
        this(null);
    }

    public PartyServiceImpl(CarrierDAO partyDao) {
        this.partyDao = partyDao;
    }

    @Override
    public Collection<Carrier> listAllParties() {

        return partyDao.findAll();
    }

    @Override
    public Carrier getParty(Long id) {

        return partyDao.findById(id);
    }

    @Override
    public Carrier getParty(String code) {

        return partyDao.findByCode(code);
    }

    @Override
    public void saveParty(Carrier party) {

        // Save returns nothing, so callers keep the instance they passed in.
        partyDao.save(party);

    }

    @Override
    public void deleteParty(Long partyId) {
        partyDao.deleteById(partyId);

    }

}
