/*
 * Reads the exchange type ids linked to one loading profile from LOADING_EXCHANGE_TYPE through a
 * caller-supplied JDBC connection, which this class never closes.
 */
package com.evromex.gp.reporting.diagrams.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ExchangeDao {
    private static final String EXCHANGE_FOR_LOADING_PROFILE_QUERY = "SELECT EXCHANGE_TYPE_ID FROM LOADING_EXCHANGE_TYPE WHERE LOADING_PROFILE_ID = ?";

    private final Connection conn;

    public ExchangeDao(Connection conn) {
        this.conn = conn;
    }

    public List<Long> getExchangeTypeIds(Long loadingProfileId) throws SQLException {
        List<Long> exchangeIds = new ArrayList<>();

        PreparedStatement ps = this.conn.prepareStatement(EXCHANGE_FOR_LOADING_PROFILE_QUERY);
        ResultSet rs = null;

        try {
            // Unboxing a null loadingProfileId throws NullPointerException here, and the finally
            // block still closes the statement.
            ps.setLong(1, loadingProfileId);
            rs = ps.executeQuery();

            while (rs.next()) {
                // JDBC getLong returns 0 for a SQL NULL column value.
                exchangeIds.add(rs.getLong("EXCHANGE_TYPE_ID"));
            }

        } finally {
            // The nested finally closes the statement even if closing the result set throws.
            try {
                if (rs != null) {
                    rs.close();
                }
            } finally {
                ps.close();
            }
        }

        // The list is empty when the profile has no rows.
        return exchangeIds;
    }
}
