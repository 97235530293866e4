package ObveTor;

class AuthRequest extends ProtocolMessage
{
    String userName;
    byte[] logonData;
    
    public AuthRequest()
    {
        // A SEQUENCE tag, with the inner sequence holding the user name, followed by the logon
        // bytes written with tag 3.
        tag = BerWriter.SEQUENCE;
    }
    
    @Override
    public void encode(BerWriter message) throws ProtocolException
    {
        BerWriter logon = new BerWriter();
        logon.beginSequence();
        logon.beginSequence();
        logon.writeString(userName);
        logon.endSequence();
        logon.writeBytes(logonData, 3);
        logon.endSequence();
        
        message.writeRaw(logon.toByteArray());
    }
}
