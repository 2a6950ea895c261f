/*
 * Pairs a product library entry with an aircraft layout for a carrier. The carrier is stored in
 * the inherited carrierId field, which getCarrier and setCarrier read and write directly alongside
 * the inherited getCarrierId. Equality compares the layout id, the product library id and the
 * carrier id, each only when both sides supply it, and the hash is a fixed value.
 */
package com.evromex.gp.domain;

public class AlProduct extends GenericDomainObject {
    
   
    private ProductLibrary productLibrary;
    private AircraftLayout aircraftLayout;   
    
    public AlProduct(){
        super();        
    }
    
    /**
     * Writes the inherited field directly rather than through a setter, which relies on carrierId
     * being visible from this package.
     */
    public AlProduct(Long carrierId){
        super();   
        this.carrierId = carrierId;
    }
    
    public AlProduct( 
            ProductLibrary productLibrary, 
            Long carrierId, 
            AircraftLayout aircraftLayout
            ) { 
        this.productLibrary = productLibrary;
        this.carrierId = carrierId;
        this.aircraftLayout = aircraftLayout;
    }
    
    public ProductLibrary getProductLibrary() {
        return this.productLibrary;
    }
    
    public void setProductLibrary(ProductLibrary productLibrary) {
        this.productLibrary = productLibrary;
    }

    public Long getCarrier() {
        return this.carrierId;
    }
    
    public void setCarrier(Long carrierId) {
        this.carrierId = carrierId;
    }

    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }
    
    public void setAircraftLayout(AircraftLayout aircraftLayout) {
        this.aircraftLayout = aircraftLayout;
    }   
    
    
    @Override
    public boolean equals(Object other) {
        if (this==other)
          return true;
        if ( !(other instanceof AlProduct) )
          return false;
        AlProduct that = (AlProduct) other;
        // Each of the three checks returns false only when both objects have that key and the
        // values differ; a key absent on either side is skipped. For example, a product with
        // layout id 5, no library and carrier 1 equals one with layout id 5, library id 9 and
        // carrier 1, but not one with layout id 6.
        if (this.getAircraftLayout() != null && this.getAircraftLayout().getId() != null){
            if(that.getAircraftLayout() != null && that.getAircraftLayout().getId() != null){
                if(!this.getAircraftLayout().getId().equals(that.getAircraftLayout().getId())){
                    return false;
                }
            }            
        }
        if (this.getProductLibrary() != null && this.getProductLibrary().getId() != null){                
            if(that.getProductLibrary() != null && that.getProductLibrary().getId() != null){
                if(!this.getProductLibrary().getId().equals(that.getProductLibrary().getId())){
                    return false;
                }
            }            
        }
        if(this.getCarrierId() != null && that.getCarrierId() != null){
            if(!this.getCarrierId().equals(that.getCarrierId())){
                return false;
            }
        }
        return true;     
       
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // equals skips a key that is missing on either side, so a product equals another that
        // lacks any of its keys (and one with no keys equals all): no key can be mixed in without
        // giving equal products different hashes, and every product hashes to 11.
        return 11;
    }
    
  

}
